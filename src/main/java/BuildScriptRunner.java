/*
 * Turns a directory into a configured Gradle project and reports what it holds. configure builds a
 * Project with ProjectBuilder, hands it to a BuildScript, and runs that script on it. print then
 * reads the project back: plugin ids, identity, Java source level, repositories, resolved
 * dependencies and task names. resolvedDependencies is shared with the tests, which check the same
 * project state.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ResolvedDependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.plugins.PluginRegistry;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part for BuildScript: makes the Project for a directory, runs the script on it, prints what it configured.
public class BuildScriptRunner {
    /**
     * Each pair is a configuration where dependencies are declared, then the classpath
     * configuration that gets resolved to find their versions.
     */
    private static final String[][] declaredOnClasspath = {{"implementation", "compileClasspath"}, {"testImplementation", "testCompileClasspath"}};

    public static void main(String[] args) {
        try {
            // With no argument, the current working directory is the project directory.
            print(configure(new File(args.length > 0 ? args[0] : System.getProperty("user.dir"))));
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
        // Gradle's services leave non-daemon threads behind.
        System.exit(0);
    }

    static Project configure(File dir) throws IOException {
        // Canonicalizing makes the project name the real directory name; a relative "." would
        // otherwise yield the name ".".
        dir = dir.getCanonicalFile();
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
                .withProjectDir(dir)
                .withName(dir.getName())
                .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle"))
                .build();
        BuildScript script = new BuildScript();
        // The script gets this project's build-script source and services before run, so it
        // configures this project rather than a fresh one.
        script.setScriptSource(project.getBuildScriptSource());
        script.init(project, project.getServices());
        script.run();
        return project;
    }

    // Each dependency declared in the configuration, as group:name:version resolved on the classpath.
    static List<String> resolvedDependencies(Project project, String configuration, String classpath) {
        List<String> modules = new ArrayList<>();
        // Resolving the classpath configuration here fixes versions, so a declared
        // org.projectlombok:lombok comes back as a full group:name:version string.
        Set<ResolvedDependency> resolvedModules = project.getConfigurations().getByName(classpath).getResolvedConfiguration().getFirstLevelModuleDependencies();
        // Output follows the order of the declared dependencies; one with no first-level match by
        // group and name adds nothing.
        for (Dependency dependency : project.getConfigurations().getByName(configuration).getDependencies()) {
            for (ResolvedDependency resolved : resolvedModules) {
                if (resolved.getModuleGroup().equals(dependency.getGroup()) && resolved.getModuleName().equals(dependency.getName())) {
                    modules.add(resolved.getName());
                }
            }
        }
        return modules;
    }

    private static void print(Project project) {
        // Plugins whose class the registry cannot map to an id are not printed.
        PluginRegistry plugins = ((ProjectInternal) project).getServices().get(PluginRegistry.class);
        for (Plugin<?> plugin : project.getPlugins()) {
            plugins.findPluginForClass(plugin.getClass()).ifPresent(id -> System.out.println("plugin " + id));
        }
        System.out.println("project " + project.getGroup() + ":" + project.getName() + ":" + project.getVersion());
        System.out.println("sourceCompatibility " + project.getExtensions().getByType(JavaPluginExtension.class).getSourceCompatibility());
        for (ArtifactRepository repository : project.getRepositories()) {
            // Each repository is cast to a Maven repository so its URL can be printed.
            System.out.println("repository " + repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl());
        }
        for (String[] pair : declaredOnClasspath) {
            for (String module : resolvedDependencies(project, pair[0], pair[1])) {
                // Prints lines such as "implementation org.projectlombok:lombok:1.18.30 on
                // compileClasspath".
                System.out.println(pair[0] + " " + module + " on " + pair[1]);
            }
        }
        System.out.println("tasks " + String.join(" ", project.getTasks().getNames()));
    }
}
