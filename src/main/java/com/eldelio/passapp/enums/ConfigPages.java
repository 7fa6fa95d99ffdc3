/*
 * Enumerates seven page constants; their ordinals follow declaration order.
 */
package com.eldelio.passapp.enums;

public enum ConfigPages {
    MyReaders,
    ScanSelectReaders,
    SelectProject,
    CreateProject,
    SelectedReaderDetails,
    Installing,
    OperationResult,
}
