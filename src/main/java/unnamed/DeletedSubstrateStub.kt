package unnamed

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

// Removes the target class from native images.
@Delete
@TargetClass(SubstrateTargetClass::class)
internal class DeletedSubstrateStub
