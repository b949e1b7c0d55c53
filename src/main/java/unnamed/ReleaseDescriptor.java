/*
 * Declares a named descriptor type with an ordinal, whose constructors and methods all throw
 * RuntimeException, so only its static fields can be used at runtime.
 */
package unnamed;

@Deprecated
public class ReleaseDescriptor {
   @Deprecated
   public static final int NO_VALUE = -1;
   /**
    * None of these null fields is a compile-time constant, so reads go through the class at
    * runtime instead of being copied into callers, unlike NO_VALUE.
    */
   @Deprecated
   public static final ReleaseDescriptor SELF_NULL = null;
   @Deprecated
   public static final String NAME_NULL = null;
   @Deprecated
   public static final String LABEL_NULL = null;
   @Deprecated
   public static final String TAG_NULL = null;

   /**
    * Any construction, including the copy constructor below, fails at once, so no instance of this
    * class can exist.
    */
   @Deprecated
   public ReleaseDescriptor(String name, int ordinal) {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public ReleaseDescriptor(String name, int ordinal, String label) {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public ReleaseDescriptor(String name, int ordinal, String label, String tag) {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public ReleaseDescriptor(ReleaseDescriptor other) {
      throw new RuntimeException("Stub!");
   }

   /**
    * These overrides throw too, so the Object versions never apply.
    */
   @Deprecated
   @Override
   public boolean equals(Object obj) {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   @Override
   public int hashCode() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   @Override
   public String toString() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public String getName() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public int getOrdinal() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public String getLabel() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public String getTag() {
      throw new RuntimeException("Stub!");
   }

   @Deprecated
   public int compareWith(ReleaseDescriptor other) {
      throw new RuntimeException("Stub!");
   }
}
