/*
 * Takes an ETL job through put, pull and promote operations.
 */
package warehouse;

public interface Stage {

    public void put(ETL etl);

    public void pull(ETL etl);

    public void promote(ETL etl);

}
