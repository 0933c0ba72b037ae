/*
 * Declares an empty public class with no members, fields or behavior.
 */
package app.text

class Stub
