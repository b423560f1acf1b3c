/*
 * Data source that writes Session objects through the Mongo controller singleton and reads them
 * back by passing Session.class and the given string to read.
 */
package warehouse.datasource;

import com.calnolor.live.Session;

import controller.MongoControllerImpl;

import warehouse.DataSource;

public class SessionData implements DataSource<Session> {

    @Override
    public void set(Session data) {
        MongoControllerImpl.getInstance().create(data);
    }

    @Override
    public Session get(String type) {
        return MongoControllerImpl.getInstance().read(Session.class, type);
    }

}
