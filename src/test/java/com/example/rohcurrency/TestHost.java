package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Starts the mod the README's way (the stand-in launcher) and runs console lines, returning what they printed. */
final class TestHost {
    final Main main;

    TestHost(Path world) { main = Main.start(world); }

    String run(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures only these lines' output; finally restores the real stream even if a line
        // throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) main.run(line);
        } finally {
            System.setOut(old);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        // Echoes the text so it still appears in the test log.
        old.print(text);
        return text;
    }

    /** A trader with a screen open stands still: each tick clears its motion, until Esc closes the screen. */
    void assertStillUntilEsc(Entity trader) {
        Vec3 push = new Vec3(0.3, 0, 0);
        trader.m_20256_(push);
        run("tick");
        assertEquals(0.0, trader.getDeltaMovement().x);
        run("key 256");
        trader.m_20256_(push);
        run("tick");
        // Compared whole, so after Esc the tick must leave the push at exactly 0.3 along x.
        assertEquals(push, trader.getDeltaMovement());
    }
}
