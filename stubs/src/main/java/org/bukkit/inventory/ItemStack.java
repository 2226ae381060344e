// Stand-in of an item stack: a material, or a numeric item id the stand-in has no material for, an amount and a meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int id;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, -1, amount);
    }

    @Deprecated
    public ItemStack(int id, int amount) {
        this(null, id, amount);
    }

    private ItemStack(Material type, int id, int amount) {
        this.type = type;
        this.id = id;
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** The stack's meta, or a new empty one (a BookMeta for a written book) until one is set. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta : type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** As the console prints it: material or id, amount, display name. */
    @Override
    public String toString() {
        String name = meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "";
        return (type != null ? type.name() : "id " + id) + " x" + amount + name;
    }

    /** The map a YAML file keeps of this stack. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("item", type != null ? type.name() : id);
        map.put("amount", amount);
        if (meta != null && meta.hasDisplayName()) {
            map.put("name", meta.getDisplayName());
        }
        return map;
    }

    public static boolean isSerialized(Map<?, ?> map) {
        return map.containsKey("item") && map.containsKey("amount");
    }

    public static ItemStack deserialize(Map<?, ?> map) {
        Object item = map.get("item");
        int amount = ((Number) map.get("amount")).intValue();
        ItemStack stack = item instanceof Number ? new ItemStack(((Number) item).intValue(), amount)
                : new ItemStack(Material.valueOf((String) item), amount);
        if (map.containsKey("name")) {
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName((String) map.get("name"));
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
