/*
 * Declares a tree node interface: each node has a non-null parent and a non-null child collection,
 * optional getter, setter, source and receiver objects, and a way to get a node with a child
 * added.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collection;
import java.util.List;

public interface ChainNode extends Named, ValidatedValue
{
    @Nullable
    Getter getGetter();
    
    @NonNull
    ChainNode getParent();
    
    @Nullable
    Setter getSetter();
    
    /**
     * Redeclares a method from a parent interface, narrowing its result to non-null ChainNode
     * children.
     */
    @Override
    @NonNull
    Collection<? extends ChainNode> getChildren();
    
    ChainNode withChild(@NonNull final Child p0);
    
    @Nullable
    Source getSource();
    
    @Nullable
    Setter getVisibleSetter();
    
    @NonNull
    List<Entry> getEntries();

    boolean isVar();

    @Nullable
    Object getDispatchReceiverParameter();

    @Nullable
    Object getExtensionReceiverParameter();
}
