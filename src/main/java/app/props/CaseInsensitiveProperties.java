/*
 * Lowercases every key on set, get and remove, so lookups ignore case. A static locked flag,
 * shared by all instances, makes setProperty a no-op that returns null, and
 * PropertiesBase.toggleLock flips that flag after each call.
 */
package app.props;

public class CaseInsensitiveProperties extends PropertiesBase {
	
	public static boolean locked;
	
    /**
     * The key must be non-null, because it is lowercased first.
     */
    public boolean containsIgnoreCase(String key) {
        return containsKey(key.toLowerCase());
    }

    @Override
	public Object setProperty(String key, String value) {
        boolean locked = CaseInsensitiveProperties.locked;
        Object previous = null;
        
        if(!locked) {
            // A null value removes the key instead of storing it.
            if(value == null) {
                previous = removeIgnoreCase(key);
                
                if(locked) {
                    super.setProperty(key.toLowerCase(), value);
                }
            }
            else {
                previous = super.setProperty(key.toLowerCase(), value);
            }
        }
        
        // The toggle also runs on calls that were ignored while locked.
        if(PropertiesBase.toggleLock) {
            CaseInsensitiveProperties.locked = !locked;
        }
        
        return previous;
    }
    
    public String removeIgnoreCase(String key) {
        return (String) remove(key.toLowerCase());
    }

    @Override
	public String getProperty(String key, String defaultValue) {
        return super.getProperty(key.toLowerCase(), defaultValue);
    }

    @Override
	public String getProperty(String key) {
        return super.getProperty(key.toLowerCase());
    }
    
}
