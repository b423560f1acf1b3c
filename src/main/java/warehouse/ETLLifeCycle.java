/*
 * Ten fine-grained steps, all of which AbstractETL calls in a fixed order across its extract,
 * transform and load phases.
 */
package warehouse;

public interface ETLLifeCycle {
    public void initiateCycle();

    public void buildReferenceData();

    public void extract();

    public void validate();

    public void transform();

    public void stage();

    public void audit();

    public void publish();

    public void archive();

    public void cleanup();
}
