/*
 * Stand-in for Realm (io.realm): the @PrimaryKey field annotation. The stand-in's insertOrUpdate
 * finds the stored row by this field and overwrites it in place instead of appending a new row.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
