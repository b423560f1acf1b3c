package controller;

import com.calnolor.live.data.Lambda;

/**
 * Actions are compilable discrete groupings of events.
 */
public class Action {

    private Lambda lambda;

    public Lambda getLambda() {
        return lambda;
    }

    public void setLambda(Lambda lambda) {
        this.lambda = lambda;
    }
}
