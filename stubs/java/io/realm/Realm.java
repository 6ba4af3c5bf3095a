/*
 * Stand-in for Realm (io.realm): the database handle. Rows live in memory, one store per
 * configuration (app files directory + name), shared by every Realm of that configuration. A stored
 * row is the model instance itself (managed = stored), so setters on it write through.
 *
 * Transactions hold the store's write lock; a failing one is cancelled: rows added or removed and
 * rows overwritten by insertOrUpdate are put back (setter edits on stored rows are not). Async
 * transactions run at once on the calling thread (or, when called inside a transaction, right after
 * it ends) and deliver OnSuccess/OnError on the caller's Looper (else the main Looper); a failure
 * with no OnError is rethrown there. After each commit, collection listeners (adapters with
 * autoUpdate) are called on the main Looper; RealmResults re-run their query when read.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each getInstance call here returns a new Realm over the one Store shared by its configuration,
 * unlike Realm, which keeps a reference-counted instance per thread and configuration, so separate
 * instances see the same rows at once with no refresh.
 */
public class Realm {

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** A different files directory is a different app install: its stores start empty. */
    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        if (!dir.equals(filesDir))
            stores.clear();
        filesDir = dir;
    }

    static synchronized File filesDir() {
        if (filesDir == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null)
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null)
                defaultConfiguration = new RealmConfiguration.Builder().build();
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = stores.get(configuration.path);
        if (store == null) {
            store = new Store();
            if (configuration.initialData != null)
                new Realm(store).executeTransaction(configuration.initialData);
            stores.put(configuration.path, store);
        }
        return new Realm(store);
    }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.end(false);
            throw e;
        }
        store.end(true);
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * This stub returns nothing, where Realm returns a RealmAsyncTask that can cancel the
     * transaction. Callbacks asked for on a thread without a Looper go to the main Looper here,
     * where Realm throws an IllegalStateException.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Runnable job = () -> {
            Throwable error = null;
            try {
                new Realm(store).executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            }
            Throwable failure = error;
            post(looper, () -> {
                if (failure == null) {
                    if (onSuccess != null)
                        onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(failure);
                } else if (failure instanceof RuntimeException) {
                    throw (RuntimeException) failure;
                } else if (failure instanceof Error) {
                    throw (Error) failure;
                } else {
                    throw new RuntimeException("Async transaction failed", failure);
                }
            });
        };
        if (store.writeLock.isHeldByCurrentThread())
            store.deferred.add(job);
        else
            job.run();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Overwrites the stored row with the same @PrimaryKey value, else stores the object. */
    public void insertOrUpdate(RealmModel object) {
        store.checkInTransaction();
        store.upsert(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.clear(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Rows live in the store for the process's life; an instance holds nothing else to release. */
    public void close() {
    }

    static void post(Looper looper, Runnable runnable) {
        if (looper == null)
            runnable.run();
        else
            new Handler(looper).post(runnable);
    }

    /** The rows of one configuration, by model class, in insertion order. */
    static final class Store {

        final ReentrantLock writeLock = new ReentrantLock();
        /** Async transactions started inside this thread's transaction; run when it ends. */
        final List<Runnable> deferred = new ArrayList<>();
        /** Called on the main Looper after each commit. */
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        /** Bumped on every change of the rows and on every commit; results re-query when it moved. */
        volatile long version;

        private final Map<Class<?>, List<Object>> tables = new HashMap<>();
        private Map<Class<?>, List<Object>> saved;
        private final List<Runnable> undo = new ArrayList<>();

        void begin() {
            if (writeLock.isHeldByCurrentThread())
                throw new IllegalStateException("The Realm is already in a write transaction");
            writeLock.lock();
            synchronized (this) {
                saved = new HashMap<>();
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet())
                    saved.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }

        void end(boolean commit) {
            List<Runnable> jobs;
            synchronized (this) {
                if (!commit) {
                    tables.clear();
                    tables.putAll(saved);
                    for (int i = undo.size() - 1; i >= 0; i--)
                        undo.get(i).run();
                }
                saved = null;
                undo.clear();
                version++;
                jobs = new ArrayList<>(deferred);
                deferred.clear();
            }
            writeLock.unlock();
            if (commit && !listeners.isEmpty())
                post(Looper.getMainLooper(), () -> {
                    for (Runnable listener : listeners)
                        listener.run();
                });
            for (Runnable job : jobs)
                job.run();
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread())
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }

        private List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        synchronized List<Object> rows(Class<?> clazz) {
            return new ArrayList<>(table(clazz));
        }

        synchronized void add(Object object) {
            table(object.getClass()).add(object);
            version++;
        }

        synchronized void upsert(Object object) {
            List<Object> table = table(object.getClass());
            for (Object row : table)
                if (row == object)
                    return;
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = value(key, object);
                for (Object row : table) {
                    if (Objects.equals(value(key, row), id)) {
                        List<Field> fields = fields(row.getClass());
                        Object[] old = new Object[fields.size()];
                        for (int i = 0; i < old.length; i++) {
                            old[i] = value(fields.get(i), row);
                            set(fields.get(i), row, value(fields.get(i), object));
                        }
                        undo.add(() -> {
                            for (int i = 0; i < old.length; i++)
                                set(fields.get(i), row, old[i]);
                        });
                        version++;
                        return;
                    }
                }
            }
            table.add(object);
            version++;
        }

        synchronized void remove(Class<?> clazz, Collection<?> rows) {
            table(clazz).removeIf(row -> {
                for (Object o : rows)
                    if (o == row)
                        return true;
                return false;
            });
            version++;
        }

        synchronized void clear(Class<?> clazz) {
            table(clazz).clear();
            version++;
        }

        // Model fields, read by reflection.

        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

        static List<Field> fields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass())
                    for (Field f : k.getDeclaredFields())
                        if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                return fields;
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field f : fields(clazz))
                if (f.getName().equals(name))
                    return f;
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field f : fields(clazz))
                if (f.isAnnotationPresent(PrimaryKey.class))
                    return f;
            return null;
        }

        static Object value(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Field field, Object row, Object value) {
            try {
                field.set(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
