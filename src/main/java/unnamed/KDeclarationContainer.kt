package unnamed

/**
 * A class, package or file that holds declarations.
 */
interface KDeclarationContainer
