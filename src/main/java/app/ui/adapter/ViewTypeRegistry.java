/*
 * Gives each registered holder class a view type equal to its registration order, starting at 0,
 * and keeps lookup maps in both directions.
 */
package app.ui.adapter;

import java.util.HashMap;

/**
 * Adapter的ViewType管理器
 */

public class ViewTypeRegistry {
    public HashMap<Integer, Class<?>> viewTypes;
    public HashMap<Class<?>, Integer> typeIndexes;

    public ViewTypeRegistry() {
        viewTypes = new HashMap<>();
        typeIndexes = new HashMap<>();
    }

    public ViewTypeRegistry register(Class<? extends ItemHolder> holderClass) {
        // Registering the same class twice adds a second index, and typeIndexes keeps only the
        // newer one.
        int index = viewTypes.size();
        viewTypes.put(index, holderClass);
        typeIndexes.put(holderClass, index);
        return this;
    }
}
