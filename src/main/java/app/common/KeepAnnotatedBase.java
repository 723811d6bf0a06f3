package app.common;

import e.l.e_2;

/**
 * Empty class that carries only the e_2 annotation and adds no behaviour.
 */
@e_2
public class KeepAnnotatedBase {
}
