package warehouse;

import java.util.List;

/**
 * A standard interface for Data Marts.
 */
public interface DataMart {

    /**
     * Lists the data sources this mart draws from.
     */
    public List<DataSource> getDataSources();
}
