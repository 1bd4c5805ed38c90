// Stand-in for Fabric Loader, as the JVM's system class loader: loads the mod, mixins applied.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class ModLoader extends ClassLoader {
	private static JsonObject mod;
	private static IMixinTransformer transformer;
	private static IConsumer<Phase> phases;

	public ModLoader(ClassLoader parent) { super(parent); }

	// Defines the game's and the mod's classes through the mixin transformer.
	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Defines and mixin-transforms only classes in these three packages and hands all others
		// to the parent, unlike Fabric Loader, which loads and transforms game and mod classes
		// whatever their package.
		if (!name.matches("(cyteno|net\\.minecraft|net\\.fabricmc\\.fabric)\\..*")) {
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
		if (mod == null) {
			// Reads a single fabric.mod.json from the class path, where Fabric Loader gathers one
			// per mod.
			mod = new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"))).getAsJsonObject();
			MixinBootstrap.init();
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			phases.accept(Phase.DEFAULT);
		}
	}

	public static void launch(boolean client) throws ReflectiveOperationException {
		start();
		for (String kind : client ? List.of("main", "client") : List.of("main")) {
			// Each entry must be a plain class name; Fabric Loader also accepts objects naming a
			// language adapter.
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
				Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
				// Anything that is not a ModInitializer is cast to ClientModInitializer whatever
				// list named it, where Fabric Loader rejects an entry of the wrong type for its
				// list.
				if (entrypoint instanceof ModInitializer main) {
					main.onInitialize();
				} else {
					((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
	}

	private static InputStream resource(String name) { return getSystemClassLoader().getResourceAsStream(name); }

	private static byte[] read(String name) throws ClassNotFoundException {
		try (InputStream in = resource(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (IOException | NullPointerException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	// Mixin's service, named in META-INF/services.
	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

		record Key(String name) implements IPropertyKey {}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
		}

		// How Mixin's environment moves to a later phase.
		@Override
		public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }

		public String getName() { return "ModLoader"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return resource(name); }

		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }

		public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			new ClassReader(read(name)).accept(node, flags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key), defaultValue); }
	}
}
