/*
 * Runs the build script once on an empty temporary directory, then checks what it set up. Four
 * areas are checked: applied plugins and tasks, project identity and Java level, the single Maven
 * Central repository, and the versions that declared dependencies resolve to. Every test reads the
 * one Project built in the setup step.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.util.Arrays;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.plugins.JavaPluginExtension;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// What the build script sets up, on a project made as BuildScriptRunner.main makes it: configure on a fresh directory.
class BuildScriptTest {
    /**
     * Static so that one directory and one configured project serve every test in the class.
     */
    @TempDir
    static File dir;
    static Project project;

    @BeforeAll
    static void runScript() throws Exception {
        // Runs once before all tests; the directory holds no build file of its own.
        project = BuildScriptRunner.configure(dir);
    }

    @Test
    void appliesPluginsAndTheirTasks() {
        for (String id : Arrays.asList("java", "eclipse", "org.springframework.boot", "io.spring.dependency-management")) {
            assertTrue(project.getPluginManager().hasPlugin(id), id);
        }
        assertTrue(project.getTasks().getNames().containsAll(Arrays.asList("bootJar", "bootRun", "eclipse")));
    }

    @Test
    void setsProjectIdentity() throws Exception {
        assertEquals("com.example.book", project.getGroup());
        assertEquals("1.0-SNAPSHOT", project.getVersion());
        // configure names the project after the canonical directory, so the expected name is
        // derived the same way.
        assertEquals(dir.getCanonicalFile().getName(), project.getName());
        assertEquals(JavaVersion.VERSION_1_8, project.getExtensions().getByType(JavaPluginExtension.class).getSourceCompatibility());
    }

    @Test
    void usesMavenCentral() {
        // Exactly one repository, so index 0 is Maven Central.
        assertEquals(1, project.getRepositories().size());
        assertEquals(URI.create("https://repo.maven.apache.org/maven2/"), ((MavenArtifactRepository) project.getRepositories().get(0)).getUrl());
    }

    @Test
    void dependenciesResolveToSpringBootVersions() {
        // Order follows the declaration order in the configuration, and versions are the ones the
        // classpath resolves to, not versions written in the declarations.
        assertEquals(Arrays.asList("org.projectlombok:lombok:1.18.30", "org.springframework.boot:spring-boot-starter-web:2.7.18"), BuildScriptRunner.resolvedDependencies(project, "implementation", "compileClasspath"));
        assertEquals(Arrays.asList("org.springframework.boot:spring-boot-starter-test:2.7.18"), BuildScriptRunner.resolvedDependencies(project, "testImplementation", "testCompileClasspath"));
    }
}
