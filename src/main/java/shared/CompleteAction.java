package shared;

import io.reactivex.functions.Action;

/**
 * Runs when an Rx stream completes.
 */
public interface CompleteAction extends Action {
    /**
     * Drops Action.run's throws Exception, so implementations cannot throw checked exceptions.
     */
    @Override
    void run();
}
