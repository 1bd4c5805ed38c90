// Stand-in: Fabric Loader's mark of a class for one environment.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
