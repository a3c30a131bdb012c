/*
 * Provides one eagerly created shared instance; the private constructor allows no other instance.
 */
package unnamed;

public final class Singleton implements java.util.EventListener{
    public static final Singleton INSTANCE = new Singleton();
    private Singleton(){}
}
