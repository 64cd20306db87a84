/*
 * Runs a Gradle project script: run() applies four plugins by id, sets group and version, assigns
 * sourceCompatibility from a static BigDecimal, then passes two closures to repositories and
 * dependencies. Each dynamic call goes through a call-site array that is built from a table of
 * method names, passed through Gradle's Instrumented hook, and held by a SoftReference so it can
 * be rebuilt if the garbage collector clears it. Class initialization runs __$swapInit, which sets
 * sourceCompatibilityValue to 1.8 before run() can read it. Any Throwable from the script is
 * rethrown through UncheckedException, so run() declares no checked exceptions.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "8870e58e2c3e135dbf0efe3d240365e4";
    private static BigDecimal sourceCompatibilityValue;
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        getCallSiteArray();
    }

    public Object run() {
        // Site i invokes names[i] from $createCallSiteArray_1, so the order of calls here must
        // match that table.
        CallSite[] sites = getCallSiteArray();
        try {
            // createMap pairs the array as key and value, so this call is apply with the map
            // plugin: java.
            sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "java"}));
            sites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "eclipse"}));
            sites[2].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "org.springframework.boot"}));
            sites[3].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "io.spring.dependency-management"}));
            sites[4].callCurrent(this, "com.example.book");
            sites[5].callCurrent(this, "1.0-SNAPSHOT");
            // This is a property set, not a call site, and it depends on the static initializer
            // having already stored 1.8.
            ScriptBytecodeAdapter.setGroovyObjectProperty(sourceCompatibilityValue, BuildScript.class, this, "sourceCompatibility");
            // Each closure gets this script as both owner and this-object, so the calls inside it
            // resolve against the script.
            sites[6].callCurrent(this, new BuildScript$RunClosure1(this, this));
            return sites[7].callCurrent(this, new BuildScript$RunClosure2(this, this));
        } catch (Throwable e) {
            throw UncheckedException.throwAsUncheckedException(e);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Only the exact class caches its ClassInfo in staticClassInfo; any subclass goes through
        // initMetaClass instead.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                info = ClassInfo.getClassInfo(this.getClass());
                staticClassInfo = info;
            }

            return info.getMetaClass();
        }
    }

    public static void __$swapInit() {
        getCallSiteArray();
        // Clearing the reference after building it makes the next getCallSiteArray call build and
        // instrument a fresh array.
        callSiteArray = null;
        sourceCompatibilityValue = new BigDecimal("1.8");
    }

    // Method names invoked by run(), indexed by call site.
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "apply";
        names[2] = "apply";
        names[3] = "apply";
        names[4] = "group";
        names[5] = "version";
        names[6] = "repositories";
        names[7] = "dependencies";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size 8 must equal the number of sites run() indexes, 0 through 7.
        String[] names = new String[8];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // A SoftReference can be cleared under memory pressure; get() then returns null and the
        // array is rebuilt.
        if (callSiteArray == null || (array = (CallSiteArray)callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // The hook is applied to every new array before it is cached, including each rebuild.
        Instrumented.groovyCallSites(array);
        return array;
    }

    static {
        __$swapInit();
    }
}
