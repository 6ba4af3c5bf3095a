/*
 * Supplies RealmDatabaseRepository to dependency injection. create returns one shared factory,
 * while get and both static builders construct a new repository on every call, and so open a new
 * default Realm each time.
 */
package mm.com.sellel.a.repository;

import dagger.internal.Factory;

public final class RealmDatabaseRepository_Factory implements Factory<RealmDatabaseRepository> {
  private static final RealmDatabaseRepository_Factory INSTANCE = new RealmDatabaseRepository_Factory();

  @Override
  public RealmDatabaseRepository get() {
    return provideInstance();
  }

  public static RealmDatabaseRepository provideInstance() {
    return new RealmDatabaseRepository();
  }

  public static RealmDatabaseRepository_Factory create() {
    return INSTANCE;
  }

  public static RealmDatabaseRepository newRealmDatabaseRepository() {
    return new RealmDatabaseRepository();
  }
}
