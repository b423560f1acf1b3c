/*
 * Contract for a warehouse that exposes its marts, sources and stage, stores data models, looks
 * them up by Type, and creates instances from a Type template.
 */
package warehouse;

import com.calnolor.live.data.modeling.Model;
import com.calnolor.live.data.modeling.Type;
import com.calnolor.live.data.tracking.Instance;

import java.util.List;

public interface DataWarehouse {
    public List<DataMart> getDataMarts();
    public List<DataSource> getDataSources();
    public Stage getStage();
    public boolean storeDataModel(Model model) throws Exception;
    public Model getDataModel(Type modelName);
    public Instance newInstance(Type template);
}
