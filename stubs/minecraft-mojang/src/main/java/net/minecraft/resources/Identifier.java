// Stand-in for Minecraft's identifier: namespace and path, minecraft by default.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // Any characters pass here; Minecraft's parse throws on characters that are invalid in an
        // identifier.
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
