/*
 * Collects the results of a group of futures into a list that keeps each result at its input's
 * position. The constructor fills the list with one null slot per input. setOneValue stores each
 * result in its slot, and complete passes the list to combine and sets the outcome. releaseValues
 * drops the list, after which setOneValue and complete do nothing.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;

/**
 * An aggregated future that keeps each input's value at that input's position.
 */
@Beta
@GwtCompatible(emulated = true)
public abstract class AggregatedListFuture<V, C> extends AbstractAggregateFuture<V, C> {

  /**
   * Wraps a stored result, so a slot that holds a null result differs from a slot that is still
   * empty.
   */
  public static final class ValueHolder<V> {

    @ParametricNullness
    public final V value;

    public ValueHolder(@ParametricNullness V v) {
      value = v;
    }
  }

  public static final class ListFuture<V> extends AggregatedListFuture<V, List<V>> {

    public ListFuture(
        Collection<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed) {
      super(futures, allMustSucceed);
      // This runs last, after the AggregatedListFuture constructor has built the values list.
      initialize();
    }

    @Override
    public List<V> combine(List<ValueHolder<V>> values) {
      List<V> lst = Lists.newArrayListWithCapacity(values.size());
      for (ValueHolder<V> v : values) {
        // An empty slot and a stored null both become null here. For example, with three inputs
        // where only slots 0 and 2 were set, the result is [a, null, c].
        lst.add(v != null ? v.value : null);
      }
      return Collections.unmodifiableList(lst);
    }
  }

  @CheckForNull
  public List<ValueHolder<V>> values;

  public AggregatedListFuture(Collection<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed) {
    super(futures, allMustSucceed, true);

    // An empty input gets a shared empty list, so the loop adds nothing to it. Any other input
    // gets one null per future, so set(index) works for indexes 0 to size-1.
    List<ValueHolder<V>> vs = futures.isEmpty() ? Collections.<ValueHolder<V>>emptyList() : Lists.<ValueHolder<V>>newArrayListWithCapacity(futures.size());
    for (int i = 0; i < futures.size(); i++) {
      vs.add(null);
    }
    values = vs;
  }

  @Override
  public final void complete() {
    // The field is read once into a local, so the null check and the combine call use the same
    // list.
    List<ValueHolder<V>> v = values;
    if (v != null) {
      set(combine(v));
    }
  }

  @Override
  public final void setOneValue(int index, @ParametricNullness V returnValue) {
    List<ValueHolder<V>> c = values;
    if (c != null) {
      c.set(index, new ValueHolder<>(returnValue));
    }
  }

  @Override
  public void releaseValues(AbstractAggregateFuture.ReleaseReason reason) {
    super.releaseValues(reason);
    values = null;
  }

  /**
   * Combines the collected values, in input order, into the future's result.
   */
  public abstract C combine(List<ValueHolder<V>> values);
}
