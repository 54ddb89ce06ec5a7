/*
 * Keeps one value in the public connection field, and $arity decides how it is built and printed.
 * Arity 1 starts with an empty HashMap, and toString returns the map's own text. Any other arity
 * prints the default Object form.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionState implements ConnectionManager {
    public int $arity;
    public Object connection;

    public final String toString() {
        switch (this.$arity) {
            case 1:
                return this.connection.toString();
            default:
                return super.toString();
        }
    }

    public ConnectionState(int i) {
        this.$arity = i;
        switch (i) {
            case 1:
                this.connection = new HashMap();
                return;
            default:
                // The created objects are not kept.
                LogProvider.getLog(getClass());
                new HashSet();
                LogProvider.getLog(ConnectionPool.class);
                new HashMap();
                new ReentrantLock(false);
                return;
        }
    }

    /**
     * Runs the arity-0 path first. It keeps the request as the connection only when
     * binarySearchUtils is non-null. Otherwise the constructor never completes normally, because
     * throw null follows the throwIllegal call.
     */
    public ConnectionState(BinarySearchUtils binarySearchUtils, ParameterizedRequest parameterizedRequest) {
        this(0);
        this.$arity = 0;
        LogProvider.getLog(ConnectionState.class);
        if (binarySearchUtils != null) {
            this.connection = parameterizedRequest;
            new LinkedList();
            new LinkedList();
            new HashMap();
            return;
        }
        StringUtils.throwIllegal("Connection operator may not be null");
        throw null;
    }
}
