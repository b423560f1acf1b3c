/*
 * Fixes the order of lifecycle steps within each phase: extract initiates the cycle and builds
 * reference data before extracting and validating, and load stages, audits, publishes, archives,
 * then cleans up.
 */
package warehouse;

public abstract class AbstractETL implements ETL {

    @Override
    public void extract() {
        ETLLifeCycle lifeCycle = getLifeCycle();
        lifeCycle.initiateCycle();

        lifeCycle.buildReferenceData();
        lifeCycle.extract();
        lifeCycle.validate();
    }

    @Override
    public void transform() {
        ETLLifeCycle lifeCycle = getLifeCycle();
        lifeCycle.transform();
    }

    @Override
    public void load() {
        ETLLifeCycle lifeCycle = getLifeCycle();
        lifeCycle.stage();
        lifeCycle.audit();
        lifeCycle.publish();
        lifeCycle.archive();
        lifeCycle.cleanup();
    }
}
