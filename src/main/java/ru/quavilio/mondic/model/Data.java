package ru.quavilio.mondic.model;

import java.io.Serializable;
import java.util.List;

// The dictionary: its words, sorted by the Russian, and the phrasebook's themes.
public record Data(List words, List themes) {

    public record Word(String russian, String mongolian) implements Serializable {
    }

    public record Theme(String russian, String mongolian, List phrases) {
    }
}
