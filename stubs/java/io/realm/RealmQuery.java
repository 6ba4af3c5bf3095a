/*
 * Stand-in for Realm (io.realm): a query over one model class's stored rows, matching the models'
 * fields by reflection. Conditions are ANDed; not() negates the next condition only. Case-sensitive.
 * like() uses the wildcards * (any run) and ? (one character) over the whole value; contains() is a
 * substring match. Unsorted results keep insertion order; sorting is stable, nulls first ascending.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    final Realm.Store store;
    final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0)
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        List<String> list = Arrays.asList(values.clone());
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray())
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return add(fieldName, v -> v != null && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, Realm.Store.field(clazz, fieldName), sortOrder);
    }

    public E findFirst() {
        List<E> rows = evaluate(null, Sort.ASCENDING);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * A value whose type differs from the field's never matches here, and like or contains on a
     * non-String field throw ClassCastException only when the results are read; Realm rejects the
     * mismatched field type with IllegalArgumentException when the condition is added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.Store.field(clazz, fieldName);
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(row -> test.test(Realm.Store.value(field, row)) != negate);
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate(Field sortField, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (Object row : store.rows(clazz)) {
            boolean match = true;
            for (Predicate<Object> condition : conditions)
                match &= condition.test(row);
            if (match)
                rows.add((E) row);
        }
        if (sortField != null) {
            Comparator<Object> order = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
            Comparator<E> byField = Comparator.comparing(row -> Realm.Store.value(sortField, row), order);
            rows.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return rows;
    }
}
