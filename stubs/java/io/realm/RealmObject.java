/*
 * Stand-in for Realm (io.realm): the base class of the app's models. It has no members of its own:
 * a stored instance is the row itself, so its setters write through.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
