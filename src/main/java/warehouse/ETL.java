/*
 * Three-phase extract, transform and load contract backed by a lifecycle object.
 */
package warehouse;

public interface ETL {

    public void extract();

    public void transform();

    public void load();

    public ETLLifeCycle getLifeCycle();

}
