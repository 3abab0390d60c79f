package zenlalia.gui;

/**
 * Empty class with no members.
 */
class DrawRegisters$1 {
    }
