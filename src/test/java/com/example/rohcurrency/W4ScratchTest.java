package com.example.rohcurrency;

import java.nio.file.Path;
import net.minecraft.locale.Language;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class W4ScratchTest {
    @TempDir Path world;
    @Test
    void scroll() {
        TestHost h = new TestHost(world);
        Language orig = Language.getInstance();
        String key = "dialogue.rohcurrency.trader.chef.p3";
        Language.inject(new Language() {
            @Override public String getOrDefault(String k, String f) { return k.equals(key) ? java.util.stream.IntStream.range(0, 300).mapToObj(i -> "w" + i).collect(java.util.stream.Collectors.joining(" ")) : orig.getOrDefault(k, f); }
            @Override public boolean has(String k) { return orig.has(k); }
        });
        try {
            h.run("/ethertrader chef", "interact 3", "key 32", "key 32", "key 32", "key 32", "key 32", "look", "scroll 200 100 -1", "look", "scroll 200 100 -50", "look", "scroll 200 100 5","look", "click 300 100", "look 300 10");
        } finally { Language.inject(orig); }
    }
}
