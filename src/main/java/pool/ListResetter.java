package pool;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List resetter
 */
public final class ListResetter implements ObjectPools.Resetter {

    /**
     * @param data list to clear
     */
    @Override
    public void reset(@NonNull Object data) {
        ((List) data).clear();
    }
}
