/*
 * Serves a batch-request screen: executeHttp reads the "acao" parameter and runs one of three
 * actions, listing Seguradoras, uploading a batch text file, or searching earlier batches. Each
 * action builds a UsuarioRequest from the logged-in user and calls the shared batch-processing
 * DAO. Results go back only as request attributes, with "mensagem" holding any error text. An
 * upload validates the file's first line, registers the generated file name through the DAO, and
 * then writes the file into a folder looked up from a properties file using the
 * PrinevexEnvironment system property.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ProcessamentoArquivoLoteDAO;
import br.com.prinevex.portal.integration.dao.impl.ProcessamentoArquivoLoteDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacaoLoteResponse;
import br.com.prinevex.portal.integration.response.dto.LoteResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;

public class EnviarSolicitacaoLoteServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 4256295123168713173L;
	
	/**
	 * Classpath-root resource that recuperaPasta reads to map environment-prefixed keys to upload
	 * folders.
	 */
	private static final String PROPERTY_PATH = "/file-upload.properties";
	private static final String NAME_PATH = "path_file_upload";	
	
	/**
	 * Shared by all three actions on this instance and created on first use by the getter below,
	 * so code should go through the getter rather than read the field.
	 */
	private ProcessamentoArquivoLoteDAO dao;

	private ProcessamentoArquivoLoteDAO getProcessamentoArquivoLoteDAO(){
		if(dao == null) {
			dao = new ProcessamentoArquivoLoteDAOImpl();
		}

		return dao;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada: " + acaoExecutada);

			// A missing or non-numeric acao makes parseInt throw, which the catch below only logs,
			// so no attribute is set; any number other than 1, 2 or 3 also does nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: consultarListaSeguradoras(req);
					break;

				case 2: submeterArquivo(req, resp);
					break;

				case 3: pesquisarSolicitacao(req);
					break;

				default:
					break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	private void consultarListaSeguradoras(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try {
				ListaCombosResponse responseSeguradoras = getProcessamentoArquivoLoteDAO().listarSeguradoras(usuarioRequest);

				// On a DAO error only the description is exposed; otherwise the values array is
				// wrapped as a list under "listaSeguradora".
				if (responseSeguradoras.hasError()) {
					req.setAttribute("mensagem", responseSeguradoras.getErrorDescription());
				} else {
					req.setAttribute("listaSeguradora", Arrays.asList(responseSeguradoras.getValues()));
				}
			} catch(Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao recuperar a lista de Seguradoras");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@SuppressWarnings("unchecked")
	private void submeterArquivo(HttpServletRequest req, HttpServletResponse resp) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN submeterArquivo");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			
			String idTiposContrato = "";
			String nomeTiposContrato = "";
			String nomeArquivo = "";
			String cabecalho = "";
			
		    boolean isMultipart = ServletFileUpload.isMultipartContent(req);

		    if (isMultipart) {
			    FileItemFactory factory = new DiskFileItemFactory();
			    ServletFileUpload upload = new ServletFileUpload(factory);
			    
			    // The limit covers the whole multipart request, 1024 * 1024 = 1,048,576 bytes, and
			    // going over it throws SizeLimitExceededException, which is handled at the end of
			    // this method.
			    upload.setSizeMax(1024 * 1024);

			    List items = upload.parseRequest(req);
			    Iterator iter = items.iterator();

				// Parts are handled in the order they arrive, so the contract-type form value must
				// come before the file; otherwise id and name are still empty when the file is
				// handled and the generated name starts with an underscore.
				while (iter.hasNext()) {
					FileItem item = (FileItem) iter.next();

					// Only a part whose content type is exactly "text/plain" is treated as the
					// batch file; any other part, including a plain form field with no content
					// type, goes to the else branch.
					if (item.getContentType() != null && item.getContentType().equals("text/plain")) {
						cabecalho = recuperarCabecalho(item);
						
						// The generated name is the contract-type name, an underscore, 14 digits
						// for day, month, year, hour, minute and second, then ".txt", so it
						// changes only once per second.
						String DATE_FORMAT = "ddMMyyyyHHmmss";
						SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
						Calendar c = Calendar.getInstance();

						nomeArquivo = nomeTiposContrato + "_" + sdf.format(c.getTime()) + ".txt";

						StringBuffer log = new StringBuffer();
						log.append("\n\n\n PARAMETROS");
						log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
						log.append("\n\t - nome TiposContrato - [").append(nomeTiposContrato).append("]");
						log.append("\n\t - id TiposContrato - [").append(idTiposContrato).append("]");
						log.append("\n\t - arquivo - [").append(nomeArquivo).append("]");
						log.append("\n\t - cabecalho - [").append(cabecalho).append("]");
						log.append("\n\n");
						LoggerUtil.logWarn(getClass(), log.toString());

						// Only the first line of the file is sent for validation.
						Response responseCabecalho = validaCabecalho(req, usuarioRequest, cabecalho);

						if (responseCabecalho.hasError()) {
							String erro = responseCabecalho.getErrorDescription();
							
							StringBuffer mensagemErro = new StringBuffer();
							try {
								// The DAO returns several errors joined by semicolons: "a;b;c"
								// becomes "a, b, c, " and the delete below drops the trailing two
								// characters, giving "a, b, c".
								String [] cabecalhos = erro.split(";");
								for (String msg : cabecalhos) {
									mensagemErro.append(msg + ", ");
								}
								
								mensagemErro.delete((mensagemErro.length() - 2), mensagemErro.length());
							} catch(Exception e) {
								mensagemErro.append(erro);
							}
							
							req.setAttribute("mensagem", mensagemErro.toString());
						} else {
							// The path is built and checked before the DAO insert, so a name that
							// resolves outside the folder throws into the generic catch before any
							// record is created.
							String caminho = this.montarCaminho(this.recuperaPasta(), nomeArquivo);
							
							// The record is inserted first and the file is written only if the
							// insert succeeds, so a DAO error leaves no file on disk.
							LoteResponse response = getProcessamentoArquivoLoteDAO().inserirNomeArquivoLote(usuarioRequest, nomeArquivo, idTiposContrato);
							
							if (response.hasError()) {
								req.setAttribute("mensagem", response.getErrorDescription());
							} else {
								
								this.criandoArquivoServidor(caminho, item);
								
								String environment = System.getProperty("PrinevexEnvironment");
								
								if (environment.equals("homologacao")) {
									// Em homologação grava também uma cópia na pasta compartilha_labirinto_homolog
									caminho = this.montarCaminho("/var/html/www/compartilha_labirinto_homolog", nomeArquivo);
									
									this.criandoArquivoServidor(caminho, item);
								}
								
								// numeroLote is set only when the DAO returns a lote; the upload
								// can succeed without it.
								if (response.getLote() != null) {
									req.setAttribute("numeroLote", response.getLote().getNrLote());
								}
							}
						}
					} else {
						// The form value is expected as "id_name", for example "12_AUTO" giving id
						// "12" and name "AUTO"; any text after a second underscore is ignored, and
						// a value with no underscore makes lista[1] throw, which ends the upload
						// in the generic catch.
						String tiposContrato = (String) item.getString();
						String lista[] = tiposContrato.split("_");
						idTiposContrato = lista[0];
						nomeTiposContrato = lista[1];
					}
				}
		    }
		} catch (FileUploadBase.SizeLimitExceededException ex){
			req.setAttribute("mensagem", "O tamanho do arquivo não deve exceder o limite de 1Mb.");
			LoggerUtil.logWarn(getClass(), "O tamanho do arquivo não deve exceder o limite de 1Mb.");
		} catch (Exception e) {
			e.printStackTrace();
			LoggerUtil.logError(getClass(), "Erro submeter" + e.getMessage());
		} finally {
			LoggerUtil.logWarn(getClass(), "END submeterArquivo");
		}

	}
	
	private void criandoArquivoServidor(String caminho, FileItem item) throws Exception {
		// Form fields are skipped, so only uploaded file content is ever written.
		if (!item.isFormField()) {
			File uploaded = new File(caminho);
			// The false second argument asks for each permission for all users, not only the
			// owner.
			uploaded.setExecutable(Boolean.TRUE, Boolean.FALSE);
			uploaded.setReadable(Boolean.TRUE, Boolean.FALSE);
			uploaded.setWritable(Boolean.TRUE, Boolean.FALSE);
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n Escrevendo Arquivo");
			log.append("\n\t - caminho - [").append(uploaded.getAbsolutePath()).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			item.write(uploaded);
		}
	}

	/**
	 * Joins folder and name, then compares the canonical parent of the result with the canonical
	 * folder: folder "/data" and "x.txt" pass, while "../x.txt" or "sub/x.txt" give a different
	 * parent and throw. The uncanonicalized joined string is what is returned.
	 */
	private String montarCaminho(String pasta, String nomeArquivo) throws IOException {
		String caminho = pasta + "/" + nomeArquivo;
		File base = new File(pasta + "/").getCanonicalFile();
		File destino = new File(caminho).getCanonicalFile();
		if (!base.equals(destino.getParentFile())) {
			throw new IOException("Nome de arquivo inválido: " + nomeArquivo);
		}
		return caminho;
	}

	/**
	 * If the DAO throws, the error is logged, a generic "mensagem" is set and null is returned
	 * instead of a Response.
	 */
	private Response validaCabecalho(HttpServletRequest req, UsuarioRequest usuarioRequest, String cabecalho) {
		Response responseCabecalho = null;
		try {
			responseCabecalho = getProcessamentoArquivoLoteDAO().validarCabecalhoArquivoLote(usuarioRequest, cabecalho);
		} catch(Exception e) {
			LoggerUtil.logError(getClass(), e);

			req.setAttribute("mensagem", "Erro ao validar o cabeçalho");
		}
		return responseCabecalho;
	}
	
	/**
	 * Reads the first line with the platform default charset; an empty file or a read error gives
	 * "".
	 */
	private String recuperarCabecalho(FileItem item) throws Exception {
		String cabecalho = "";
		try {
			BufferedReader fileReader = new BufferedReader(new InputStreamReader(item.getInputStream()));

			String lineInFile = null;

			if((lineInFile = fileReader.readLine()) != null) {
				cabecalho = lineInFile;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LoggerUtil.logError(getClass(), "Erro para ler o arquivo" + e.getMessage() + " " + e.getLocalizedMessage());
		}
		
		return cabecalho;
	}

	/**
	 * The folder is looked up under the key made of the PrinevexEnvironment property, an underscore
	 * and "path_file_upload". For example, homologacao reads "homologacao_path_file_upload". A
	 * missing key gives null.
	 */
	private String recuperaPasta() {
		
		EnviarSolicitacaoLoteServletHelper clazz = null;
		
		try {
			clazz = new EnviarSolicitacaoLoteServletHelper();
		} catch (Exception e) {
		}
		
		String environment = System.getProperty("PrinevexEnvironment");
		
		String key = environment + "_" + NAME_PATH;

        Properties props = new Properties();
        InputStream in = clazz.getClass().getResourceAsStream(PROPERTY_PATH);

        try {
            // A missing or unreadable resource ends up in the catch, leaving props empty, so the
            // lookup below returns null.
            props.load(in);
            in.close();

        } catch(Exception e) {
            LoggerUtil.logError(clazz.getClass(), e, "Erro ao carregar properties com endereços das pastas");
        }
        
        String pasta = props.getProperty(key);
        
        LoggerUtil.logWarn(getClass(), "\n\n\n PATH [" + pasta + "] \n\n\n");

		return pasta;
	}
	
	private void pesquisarSolicitacao(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));

			PaginacaoRequest paginacao = new PaginacaoRequest();
			// Expects a two-digit day, a two-digit month and a four-digit year separated by
			// slashes. SimpleDateFormat is lenient by default, so out-of-range values roll over
			// instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String tiposContrato = req.getParameter("tiposContrato");
			String nrLote = req.getParameter("nrLote");
			String numeroPaginaS = req.getParameter("pagina");
			
			Date dataInicial = null;
			Date dataFinal = null;
			Integer numeroPagina = new Integer(1);
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\t - tiposContrato [").append(tiposContrato).append("]");
			log.append("\n\t - nrLot [").append(nrLote).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// A date that cannot be parsed is logged and stays null, and it is passed to the DAO
			// as null along with the other filters.
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			// The page defaults to 1, and non-numeric text such as "abc" also falls back to 1;
			// zero or negative numbers are passed on unchanged.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)){
				try{
					numeroPagina = new Integer(numeroPaginaS);
				} catch (Exception e){
					numeroPagina = new Integer("1");
				}
			}
			
			paginacao.setNumeroPagina(numeroPagina);
			
			try {
				ListaSolicitacaoLoteResponse response = getProcessamentoArquivoLoteDAO().pesquisarArquivosLote(usuarioRequest, paginacao, dataInicial, dataFinal, tiposContrato, nrLote);

				// On success both the paging data and the lotes array, wrapped as a list, are
				// exposed for the response.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("lotes", Arrays.asList(response.getLotes()));
				}
			} catch(Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao recuperar a lista de Seguradoras");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	
}
