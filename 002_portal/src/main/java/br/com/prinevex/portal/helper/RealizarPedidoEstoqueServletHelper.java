/*
 * Handles the stock-order page requests. executeHttp reads the numeric acao parameter and
 * dispatches to one of four actions: listing equipment, listing materials, submitting an order, or
 * loading both lists at once. Each action builds a UsuarioRequest from the logged user and calls
 * the lazily created RealizarPedidoEstoqueDAO. It reports back through the request attributes
 * equipamentos, materiais, pedido and mensagem. Only the submit action forwards, to a JSON page;
 * the others just set attributes, and each action logs END in a finally block.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RealizarPedidoEstoqueDAO;
import br.com.prinevex.portal.integration.dao.impl.RealizarPedidoEstoqueDAOImpl;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Operadora;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Helper para as requisições http de pedido de estoque.
 */
public class RealizarPedidoEstoqueServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -7920989784604937596L;

	private RealizarPedidoEstoqueDAO realizarPedidoEstoqueDAO;

	/**
	 * Creates the RealizarPedidoEstoqueDAOImpl on first use and returns the same instance
	 * afterwards, so all four actions of this helper share the one DAO held in the field above.
	 */
	private RealizarPedidoEstoqueDAO getRealizarPedidoEstoqueDAO() {
		if(this.realizarPedidoEstoqueDAO == null) {
			this.realizarPedidoEstoqueDAO = new RealizarPedidoEstoqueDAOImpl();
		}
		return this.realizarPedidoEstoqueDAO;
	}

	/* (non-Javadoc)
	 * @see br.com.prinevex.portal.helper.AbstractServletHelper#executeHttp(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		// The switch recognises codes 1 to 4; any other number matches no case, and the request
		// gets no attributes. A missing or non-numeric acao makes Integer.parseInt throw
		// NumberFormatException, which leaves this method after END is logged.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Recuperando o código da ação.
			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Lambdujando para executar o método especificado na acao.
			switch(Integer.parseInt(acaoExecutada)) {

				case 1:
					listarEquipamento(req, resp);
					break;
				case 2:
					listarMateriais(req, resp);
					break;
				case 3:
					submeterPedidos(req, resp);
					break;
				case 4:
					inicializaCombos(req, resp);
					break;
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads both lists for the page in one request. Each DAO call has its own try, so a failure
	 * fetching materials still lets equipment load and vice versa, and a failure only sets
	 * mensagem. Nothing is forwarded and resp is not used.
	 */
	private void inicializaCombos(HttpServletRequest req, HttpServletResponse resp) {
		try {
			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			ListaCombosResponse responseMateriais = null;
			ListaCombosResponse responseEquipamentos = null;

			try {
				responseMateriais = getRealizarPedidoEstoqueDAO().listarMateriais(usuarioRequest);
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Recuperar Materiais.");
			}

			try {
				responseEquipamentos = getRealizarPedidoEstoqueDAO().listarEquipamento(usuarioRequest);
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Recuperar Equipamentos.");
			}

			// If the equipment call threw, responseEquipamentos is still null here and the message
			// set in the catch above is kept.
			if(responseEquipamentos != null && responseEquipamentos.hasError()) {
				req.setAttribute("mensagem", responseEquipamentos.getErrorDescription());
			} else if(responseEquipamentos != null) {
				req.setAttribute("equipamentos" , Arrays.asList(responseEquipamentos.getValues()));
			}

			// This check runs after the equipment one, so when both calls return error responses,
			// the materials description is set last and is the one left in mensagem.
			if(responseMateriais != null && responseMateriais.hasError()) {
				req.setAttribute("mensagem", responseMateriais.getErrorDescription());
			} else if(responseMateriais != null) {
				req.setAttribute("materiais" , Arrays.asList(responseMateriais.getValues()));
			}

		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

    /**
	 * Submete os pedidos de equipamentos e materiais.<BR>
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
     */
	private void submeterPedidos(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Builds Equipamento and Produto arrays from two pipe-separated request parameters,
		// submits them as one order and forwards the outcome to a JSON page. An empty or absent
		// parameter gives an empty list.
		try {
			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String listaEquipamentos = req.getParameter("listaEquipamentos");
			String listaMateriais = req.getParameter("listaMateriais");
			String[] arrEquipamentos = null;
			String[] arrMateriais = null;


			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - lista de Equipamentos [").append(listaEquipamentos).append("]");
			log.append("\n\t - lista de Materiais [").append(listaMateriais).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			List<Equipamento> equipamentoList = new ArrayList();
			Operadora operadora = null;
			Equipamento equipamento = null;

			List<Produto> produtoList = new ArrayList();
			Produto produto = null;


			if (StringUtils.isNotEmpty(listaEquipamentos)) {
				// Each pipe-separated entry holds apostrophe-separated fields: equipment code,
				// operator code, quantity and an optional observation. For example,
				// "10'3'2'Urgent|11'3'1" yields equipment 10, operator 3, quantity 2 with
				// observation Urgent, and equipment 11, operator 3, quantity 1 with none. Fields 0
				// to 2 must exist in every entry; an empty one just leaves that value unset.
				arrEquipamentos = listaEquipamentos.split("\\|");

				for (int i = 0; i < arrEquipamentos.length; i++) {
					String[] informacoesEquipamento = arrEquipamentos[i].split("'");
					equipamento = new Equipamento();
					operadora = new Operadora();

					if (StringUtils.isNotEmpty(informacoesEquipamento[0])) {
						// These Long.valueOf and Integer.valueOf calls sit outside the submit try,
						// so a non-numeric field throws NumberFormatException out of this method
						// before any DAO call is made.
						equipamento.setCodigo(Long.valueOf(informacoesEquipamento[0]));
					}
					if (StringUtils.isNotEmpty(informacoesEquipamento[1])) {
						operadora.setCodigo(Long.valueOf(informacoesEquipamento[1]));
					}
					if (StringUtils.isNotEmpty(informacoesEquipamento[2])) {
						equipamento.setQuantidadeEquipamento(Integer.valueOf(informacoesEquipamento[2]));
					}
					// The observation index is read inside this try because an entry with three
					// fields splits into a three-element array; the resulting
					// ArrayIndexOutOfBoundsException is caught as an IndexOutOfBoundsException and
					// ignored.
					try {
						if (StringUtils.isNotEmpty(informacoesEquipamento[3])) {
							equipamento.setObservacaoEquipamento(informacoesEquipamento[3]);
						}
					} catch (java.lang.IndexOutOfBoundsException ex) {
						// A observação é opcional.
					}

					equipamento.setOperadora(operadora);
					equipamentoList.add(equipamento);
				}
			}

			if (StringUtils.isNotEmpty(listaMateriais)) {
				// Material entries carry a comma-separated code and quantity, so "5,20|6,1" gives
				// product 5 with quantity 20 and product 6 with quantity 1.
				arrMateriais = listaMateriais.split("\\|");

				for (int i = 0; i < arrMateriais.length; i++) {
					String[] informacoesMaterial = arrMateriais[i].split(",");
					produto = new Produto();
					if (StringUtils.isNotEmpty(informacoesMaterial[0])) {
						produto.setCodigo(Long.valueOf(informacoesMaterial[0]));
					}
					if (StringUtils.isNotEmpty(informacoesMaterial[1])) {
						produto.setQuantidade(Long.valueOf(informacoesMaterial[1]));
					}

					produtoList.add(produto);
				}
			}

			try {
				// An empty list is sent as null rather than as an empty array. When both lists are
				// empty, the final else branch still submits, passing null equipment and an empty
				// product array.
				PedidoResponse response = null;
				// Enviando a requisição.
				if(!equipamentoList.isEmpty() && ! produtoList.isEmpty()) {
					response = getRealizarPedidoEstoqueDAO().submeterPedidos(
							usuarioRequest, equipamentoList.toArray(new Equipamento[0]), produtoList.toArray(new Produto[0])
					);
				} else if (!equipamentoList.isEmpty() && produtoList.isEmpty()) {
					response = getRealizarPedidoEstoqueDAO().submeterPedidos(
							usuarioRequest, equipamentoList.toArray(new Equipamento[0]), null
					);
				} else {
					response = getRealizarPedidoEstoqueDAO().submeterPedidos(
							usuarioRequest, null, produtoList.toArray(new Produto[0])
					);
				}

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());

				} else {
					// A successful submit clears mensagem to an empty string and exposes the order
					// number as pedido for the JSON page.
					req.setAttribute("mensagem", "");
					req.setAttribute("pedido", response.getPedido().getNumero());
				}
				// Forwardando para o parse do retorno.
				RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperaNumeroPedidoEstoque.jsp");
				dispatcher.forward(req, resp);
			} catch (Exception e) {
				// Any exception in this block, whether from the DAO, the response or the forward,
				// only sets mensagem; this method then forwards to no other page.
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Submeter Pedidos.");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Lista os materiais disponíveis para o usuário.<BR>
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void listarMateriais(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Fetches only the materials list. A DAO failure or an error response sets mensagem;
		// otherwise materiais holds the values as a fixed-size list view of the returned array.
		// Nothing is forwarded.
		try {
			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// Enviando a requisição.
				ListaCombosResponse response = getRealizarPedidoEstoqueDAO().listarMateriais(usuarioRequest);

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("materiais" , Arrays.asList(response.getValues()));
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Listar os Materiais.");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

    /**
     * Lista os equipamentos disponíveis para o usuário.<BR>
     * 
     * @param req
     * @param resp
	 * @throws Exception
     */
	private void listarEquipamento(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Works like the materials listing but for equipment, filling equipamentos instead of
		// materiais. Exceptions from building UsuarioRequest fall outside the inner try and
		// propagate to executeHttp.
		try {
			// Recuperando os dados que vieram da página.
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// Enviando a requisição.
				ListaCombosResponse response = getRealizarPedidoEstoqueDAO().listarEquipamento(usuarioRequest);

				// Verificando se houve erro no retorno e colocando na requisição.
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("equipamentos" , Arrays.asList(response.getValues()));
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Listar Equipamento.");
			}

		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
