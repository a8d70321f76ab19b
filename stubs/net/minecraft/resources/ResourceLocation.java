// Stand-in for the host (Minecraft): a resource at assets/NAMESPACE/PATH on the classpath.
package net.minecraft.resources;

/**
 * Unlike Minecraft, invalid characters aren't rejected.
 */
public record ResourceLocation(String namespace, String path) {
    public boolean exists() {
        return ResourceLocation.class.getClassLoader().getResource("assets/" + this.namespace + "/" + this.path) != null;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
