package ru.quavilio.mondic.model;

// A quiz question: the Mongolian word and its Russian translation.
public record Vocabulary(String word, String translation) {
}
