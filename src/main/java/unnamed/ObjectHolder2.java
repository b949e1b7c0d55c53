/*
 * ObjectHolder subclass that only passes its value to the superclass constructor.
 */
package unnamed;

public class ObjectHolder2 extends ObjectHolder {

    public ObjectHolder2(Object value) {
        super(value);
    }

}
