package pool;

import android.util.Log;

import androidx.annotation.NonNull;

import pooling.FixedSizePool;
import pooling.Pool;

/**
 * Creates pools that reset objects when they are released.
 */
public final class ObjectPools {
    /**
     * Interface implemented by objects managed by an object pool.
     */
    public interface Poolable {
        /**
         * Allow the pool to check if an object has already been released.
         *
         * @return The release state for the object implementing this interface
         */
        @NonNull
        ReleaseTracker.State getPoolState();
    }

    /**
     * Interface implemented by a resetter.
     *
     * @param <T> The type of object to reset
     */
    public interface Resetter<T> {
        /**
         * Resets an object that is being released to the pool.
         *
         * @param param the object to reset
         */
        void reset(@NonNull T param);
    }

    /**
     * Interface implemented by a factory.
     *
     * @param <T> The type of object to create
     */
    public interface Factory<T> {
        /**
         * Creates a new object.
         *
         * @return created object
         */
        T create();
    }

    /**
     * Shared resetter that leaves objects unchanged; used raw, it fits a pool of any type.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object data) {
        }
    };

    /**
     * Create a Pool
     *
     * @param maxPoolSize Pool size
     * @param factory     factory for new objects when the pool is empty
     * @param <T>         type of object that will be created
     * @return objects pool
     */
    @NonNull
    public static <T> ResetPool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // Pools made here never change objects on release, since this resetter does nothing.
        Resetter resetter = noOpResetter;
        FixedSizePool<T> pool = new FixedSizePool<T>(maxPoolSize);
        return new ResetPool<T>(pool, factory, resetter);
    }

    /**
     * Pool that creates objects on demand and resets them on release.
     *
     * @param <T> object type
     */
    public static final class ResetPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        /**
         * Constructor
         *
         * @param pool      pool
         * @param factory   factory
         * @param resetter  resetter
         */
        public ResetPool(@NonNull FixedSizePool<T> pool, @NonNull Factory<T> factory,
                  @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * @return a pooled object, or a newly created one if the pool is empty
         */
        @Override
        public T acquire() {
            // A null result means no idle object was available, so the factory makes a new one.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The message is only built when verbose logging is on for this tag, and then the
                // factory must not return null.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clears the released flag on every handout, whether the object was pooled or newly
            // made.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().released = false;
            }
            return result;
        }

        /**
         * @param instance Object
         * @return whether the object was put into the pool
         */
        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set before the reset and the pool release, so the object reads as
            // released even if the pool does not take it.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().released = true;
            }
            resetter.reset(instance);
            // A false result means the pool did not take the object, though it has still been
            // reset and marked released.
            return pool.release(instance);
        }
    }
}
