/*
 * Holds annotation descriptors in the storage manager's lazy value, made from compute and read
 * through the delegate on each isEmpty or iterator call.
 */
package lazy.annotations

import descriptors.AnnotationDescriptor
import descriptors.Annotations
import storage.StorageManager
import storage.getValue

open class LazyAnnotations(storageManager: StorageManager,
                      compute: () -> List<AnnotationDescriptor>): Annotations {

    private val annotations: List<AnnotationDescriptor> by storageManager.createLazyValue(compute)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}
