// Stand-in for Forge's net.minecraftforge.eventbus.api.Cancelable (not the real class): marks an event type that can be canceled.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {}
