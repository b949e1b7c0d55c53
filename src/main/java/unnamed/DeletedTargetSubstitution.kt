/*
 * Marks DeletedTarget for removal when building a GraalVM native image.
 */
package unnamed

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTarget::class)
@Delete
class DeletedTargetSubstitution
