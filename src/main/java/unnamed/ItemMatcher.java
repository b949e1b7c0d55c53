/*
 * Three yes-or-no tests on a Disposable, each supplied by the implementing class.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ItemMatcher {

    boolean matchesFirst(Disposable contentItem);

    boolean matchesSecond(Disposable item);

    boolean matchesThird(Disposable item);
}
