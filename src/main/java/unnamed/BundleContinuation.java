/*
 * Continuation that takes the Bundle from a completed Task and hands it, with the owning handler,
 * to BundleHandler.handleBundle, returning that call's result.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleContinuation implements Continuation<Bundle, Object> {
    public final BundleHandler owner;

    public BundleContinuation(BundleHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(@NonNull Task<Bundle> task) throws Exception {
        // getResult(IOException.class) rethrows an IOException failure as is, while other task
        // failures surface as runtime exceptions.
        Bundle result = (Bundle) task.getResult(IOException.class);
        return BundleHandler.handleBundle(this.owner, result);
    }
}
