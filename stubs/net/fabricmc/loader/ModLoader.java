// Stand-in (stubs/) for Fabric Loader: reads fabric.mod.json, applies the mod's mixins with the real
// Mixin library and calls its entry points. It must be the JVM's system class loader:
// -Djava.system.class.loader=net.fabricmc.loader.ModLoader
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class ModLoader extends ClassLoader {
	private static JsonObject mod;
	private static IMixinTransformer transformer;

	public ModLoader(ClassLoader parent) {
		super(parent);
	}

	// The game's and the mod's classes are defined here, through the mixin transformer.
	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("cyteno.") && !name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.")) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded == null) {
			start();
			byte[] bytes = transformer.transformClassBytes(name, name, read(name));
			loaded = defineClass(name, bytes, 0, bytes.length);
		}
		return loaded;
	}

	private static synchronized void start() {
		if (mod != null) {
			return;
		}
		try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			mod = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
			MixinBootstrap.init();
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// Calls the mod's main entry points, then its client ones in a client.
	public static void launch(boolean client) throws ReflectiveOperationException {
		start();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (JsonElement entrypoint : client ? entrypoints.getAsJsonArray("client") : List.<JsonElement>of()) {
			((ClientModInitializer) create(entrypoint)).onInitializeClient();
		}
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString(), true, getSystemClassLoader()).getDeclaredConstructor().newInstance();
	}

	private static byte[] read(String name) throws ClassNotFoundException {
		try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	// Mixin's service: named in META-INF/services, found by Mixin itself.
	public static class Service extends MixinServiceAbstract
			implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

		record Key(String name) implements IPropertyKey {
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
			super.offer(internal);
		}

		public String getName() {
			return "ModLoader";
		}

		public boolean isValid() {
			return true;
		}

		public IClassProvider getClassProvider() {
			return this;
		}

		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		public IClassTracker getClassTracker() {
			return null;
		}

		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		public InputStream getResourceAsStream(String name) {
			return ModLoader.class.getClassLoader().getResourceAsStream(name);
		}

		public URL[] getClassPath() {
			return new URL[0];
		}

		public Class<?> findClass(String name) throws ClassNotFoundException {
			return findClass(name, true);
		}

		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, getSystemClassLoader());
		}

		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return findClass(name, initialize);
		}

		public ClassNode getClassNode(String name) throws ClassNotFoundException {
			return getClassNode(name, true, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
			return getClassNode(name, runTransformers, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			new ClassReader(read(name)).accept(node, flags);
			return node;
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) {
			return (T) PROPERTIES.get(key);
		}

		public void setProperty(IPropertyKey key, Object value) {
			PROPERTIES.put(key, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) PROPERTIES.getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = PROPERTIES.get(key);
			return value == null ? defaultValue : value.toString();
		}
	}
}
