package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarPesquisaDisponivelDAO;
import br.com.prinevex.portal.integration.dao.RealizarPesquisaOpiniaoDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarPesquisaDisponivelDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.RealizarPesquisaOpiniaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.RespostaConsultarPesquisaDisponivelResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RealizarPesquisaOpiniaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Variável de controle da classe de acesso a dados 'RealizarPesquisaOpiniaoDAO'.
	 */
	private RealizarPesquisaOpiniaoDAO dao = null;

	/**
	 * Retorna a instância da classe 'RealizarPesquisaOpiniaoDAO', criando-a na primeira chamada.
	 * 
	 * @return RealizarPesquisaOpiniaoDAO
	 */
	private RealizarPesquisaOpiniaoDAO getDAO() {
		if(this.dao == null) {
			this.dao = new RealizarPesquisaOpiniaoDAOImpl();
		}
		return this.dao;
	}

	/**
	 * Variável de controle da classe de acesso a dados 'ConsultarPesquisaDisponivelDAO'.
	 */
	private ConsultarPesquisaDisponivelDAO consultarPesquisaDisponivelDAO = null;

	/**
	 * Retorna a instância da classe 'ConsultarPesquisaDisponivelDAO', criando-a na primeira chamada.
	 * 
	 * @return ConsultarPesquisaDisponivelDAO
	 */
	private ConsultarPesquisaDisponivelDAO getConsultarPesquisaDisponivelDAO() {
		if(this.consultarPesquisaDisponivelDAO == null) {
			this.consultarPesquisaDisponivelDAO = new ConsultarPesquisaDisponivelDAOImpl();
		}
		return this.consultarPesquisaDisponivelDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			// Recuperando o código da ação.
			String acaoExecutada = req.getParameter("acao");

			// Lambdujando para executar o método especificado na acao.
			switch(Integer.parseInt(acaoExecutada)) {

				case 1:
					verificarPesquisaOpiniao(req);
					break;

				case 2:
					recuperarPesquisaOpiniao(req);
					break;

				case 3:
					submeterPesquisaOpiniao(req, resp);
					break;

				case 4:
					consultarPesquisaSatisfacaoDisponivel(req);
					break;
				}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Método responsável por verificar se existe Pesquisa Opinião para o usuário.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void verificarPesquisaOpiniao(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			// Criando um StringBuffer utilizado para logar a informação
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");

			// Logando a informação.
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// Recuperando a responsta da requisição.
				FormularioResponse response = getDAO().verificarPesquisaOpiniao(usuarioRequest);

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("exibirPesquisa", response.isExibirPesquisa());
				}

			} catch(Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Verificar Pesquisa Opinião.");
			}

		} finally {

			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Método responsável por recuperar a Pesquisa Opinião para o usuário.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void recuperarPesquisaOpiniao(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			// Criando um StringBuffer utilizado para logar a informação
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");

			// Logando a informação.
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// Recuperando a responsta da requisição.
				FormularioResponse response = getDAO().recuperarPesquisaOpiniao(usuarioRequest);

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("formulario", response.getFormulario());
				}

			} catch(Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Recuperar Pesquisa Opinião.");
			}

		} finally {

			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Método responsável por submeter a Pesquisa Opinião.
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void submeterPesquisaOpiniao(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			// Recuperando todos os parâmetros da requisiçãoHttp.
			Map<String,String[]> requestParams = req.getParameterMap();

			// Criando um StringBuffer utilizado para logar a informação
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Formulario formulario = new Formulario();
			List<Pergunta> perguntas = new ArrayList<Pergunta>();
			
			for(Map.Entry<String,String[]> param : requestParams.entrySet()) {
				String chave = param.getKey();
				String[] opcoes = param.getValue();

				// Filtrando os parâmetros para encontrar apenas as perguntas no formulário.
				if(chave.contains("pergunta_")) {
					Long codigoPergunta = null;
					String valor = null;
					Combo opcao = null;
					Combo[] valores = null;

					// A name whose code part is not numeric is logged and leaves codigoPergunta
					// null, so the question is dropped below.
					try {
						codigoPergunta = new Long(chave.replace("pergunta_", ""));
					} catch (NumberFormatException e) {
						LoggerUtil.logError(this.getClass(), e);
					}

					// A single value goes to valor. Several values, as from checkboxes, go into
					// Combo options and leave valor null.
					if (opcoes.length == 1) {
						try {
							valor = opcoes[0];
						} catch (ArrayIndexOutOfBoundsException e) {
							LoggerUtil.logError(this.getClass(), e);
						}
					} 

					if (opcoes.length > 1) {
						valores = new Combo[opcoes.length];

						for (int i = 0; i<opcoes.length; i++) {
							opcao = new Combo();
							opcao.setValue(opcoes[i]);
							valores[i] = opcao;

							LoggerUtil.logWarn(this.getClass(), "OPCOES => ");
							LoggerUtil.logWarn(this.getClass(), opcoes[i]);
						}
					}

					log = new StringBuffer();
					log.append("\n\n\n PERGUNTA ");
					log.append("\n\t - codigoPergunta [").append(codigoPergunta).append("]");
					log.append("\n\t - valor [").append(valor).append("]");
					log.append("\n\t - opcoes [LENGTH] [").append(opcoes.length).append("]");
					log.append("\n\n");
					LoggerUtil.logWarn(this.getClass(), log.toString());

					// A question is kept if it has a positive code and a single value or options.
					if(codigoPergunta != null && (valor != null || valores != null) && (codigoPergunta > 0)) {
						Pergunta pergunta = new Pergunta();
						pergunta.setCodigo(codigoPergunta);
						pergunta.setValor(valor);
						pergunta.setOpcoes(valores);

						perguntas.add(pergunta);
					}

				}
				// This runs once per parameter, inside the loop, and rebuilds the array each time.
				// With no parameters at all, the form is sent with perguntas left unset.
				formulario.setPerguntas(perguntas.toArray(new Pergunta[0]));
			}

			try {
				// Recuperando a responsta da requisição.
				Response response = getDAO().submeterPesquisaOpiniao(usuarioRequest, formulario);

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}

			} catch(Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Submeter Pesquisa Opinião.");
			}

			// Forwardando para o parse do retorno.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	
	/**
	 * Método responsável por retornar caso exista alguma pesquisa de satisfação disponível.
	 * 
	 * @param req
	 */
	private void consultarPesquisaSatisfacaoDisponivel(HttpServletRequest req) {
		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			// getSession(false) returns null when there is no session. In that case the session
			// calls below throw, and the outer catch handles it.
			HttpSession session = req.getSession(false);
			StringBuffer log = new StringBuffer();
			String codCliente = String.valueOf(usuarioRequest.getCodigoCliente());
			String codUsuario = usuarioRequest.getIdUsuario();

			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			LoggerUtil.logWarn(this.getClass(), "consultarPesquisaSatisfacaoDisponivel.");

			// Adicionando os atributos nos parâmetros para realizar o log.
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - codCliente [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - codUsuario [").append(usuarioRequest.getIdUsuario()).append("]");

			// Long.valueOf throws NumberFormatException on a non-numeric user id. A null client
			// code becomes the text "null" above and also fails here.
			Long codigoCliente = Long.valueOf(codCliente);
			Long codigoUsuario = Long.valueOf(codUsuario);
			try {
				RespostaConsultarPesquisaDisponivelResponse response = getConsultarPesquisaDisponivelDAO().consultarPesquisaSatisfacaoDisponivel(codigoCliente, codigoUsuario);
				
				// On an error the page gets a count of "0", and the stored questionnaire code is
				// cleared to an empty string.
				if(response.hasError()) {
					req.setAttribute("quantidadePesquisa", "0");
					session.setAttribute("codControleQuestionario", "");
				} else {
					req.setAttribute("quantidadePesquisa", response.getRespostaConsultarPesquisaDisponivel().getQtdPesquisa());
					req.setAttribute("codigoPesquisa", response.getRespostaConsultarPesquisaDisponivel().getCodigoPesquisa());
					// The survey code is kept in the session so that later requests can read
					// "codControleQuestionario".
					session.setAttribute("codControleQuestionario", response.getRespostaConsultarPesquisaDisponivel().getCodigoPesquisa());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Both catches set the same fixed message text.
				req.setAttribute("mensagem", "consultarEstoqueImobilizado.");
			}	
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "consultarEstoqueImobilizado.");
		}	
	}
}
