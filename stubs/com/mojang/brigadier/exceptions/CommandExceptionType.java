// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandExceptionType (not the real class): marks a kind of command error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
