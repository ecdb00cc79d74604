/*
 * Pool factory whose create returns a new, empty ArrayList on every call.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * ArrayList object creator
 */
public final class ArrayListFactory implements ObjectPools.Factory {

    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
