// Stand-in for Brigadier's com.mojang.brigadier.Message (not the real class): a text that an error carries.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
