package app.filedownload.worker

/** Stands for plural texts of the download notification; StringResources takes it but keeps none. */
class PluralProvider
